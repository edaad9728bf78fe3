/*
 * ARouter provider contract whose pause and close accept any Context, while show requires an
 * AppCompatActivity.
 */
package com.landefen.middleware

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IFloatManager : IProvider {
    fun pause(context: Context)
    fun close(context: Context)
    fun show(context: AppCompatActivity)
}
