package com.briravel.yxsi.service;

/**
 * 读取进度
 */

public interface ProgressListener {
    /**
     * @param bytesRead     已读取字节数
     * @param contentLength 文件总长度
     * @param done          是否全部读取完毕
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
