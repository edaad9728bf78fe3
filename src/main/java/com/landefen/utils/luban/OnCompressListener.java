/*
 * Callbacks for a compression job: its start, output file, or failure.
 */
package com.landefen.utils.luban;

import java.io.File;

/**
 * 压缩监听
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
