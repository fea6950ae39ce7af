// Stand-in for the IM SDK's upload (outside code): what one upload asks for. The app sets it
// through the SDK's shortened setter names, as FileUtils3 does: q the business, t the file name,
// x the local path, p the auth type, o whether the file is kept on the server.
package com.alibaba.wukong.upload;

public class UploadParams {
    public enum AuthType {
        ONLY_LOGIN_AUTH
    }

    public String bizType;
    public String fileName;
    public String filePath;
    public AuthType authType;
    public boolean persistent;

    public UploadParams q(String bizType) {
        this.bizType = bizType;
        return this;
    }

    public UploadParams t(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UploadParams x(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public UploadParams p(AuthType authType) {
        this.authType = authType;
        return this;
    }

    public UploadParams o(boolean persistent) {
        this.persistent = persistent;
        return this;
    }
}
