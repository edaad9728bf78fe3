package com.landefen.vika.chat

import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.middleware.IUserHelper

/**
 * The IUserHelper ARouter builds for "/app/userHelper"; it forwards to UserHelper.
 */
@Route(path = "/app/userHelper")
class UserHelperProvider : IUserHelper by UserHelper
