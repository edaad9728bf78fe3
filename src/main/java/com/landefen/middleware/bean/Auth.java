package com.landefen.middleware.bean;

import java.io.Serializable;

/**
 * A user's verification info (User.auth). Nothing reads its fields yet, so it holds none; it is
 * Serializable because User is.
 */
public class Auth implements Serializable {
}
