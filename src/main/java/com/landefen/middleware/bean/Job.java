package com.landefen.middleware.bean;

import java.io.Serializable;

/**
 * One entry of the job list that the server sends with a user (User.job_list). Nothing reads its
 * fields yet, so it holds none; it is Serializable because User is.
 */
public class Job implements Serializable {
}
