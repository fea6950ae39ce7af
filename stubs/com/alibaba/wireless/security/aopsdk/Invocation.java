// Stand-in for the security AOP SDK (outside code): one intercepted call, its target (thiz), its
// name ("class.method"), arguments, and the result or throwable that the delegate may replace.
package com.alibaba.wireless.security.aopsdk;

public class Invocation {
    public final Object thiz;
    public Object[] args;
    public boolean shouldReport = true;
    private final String proxyName;
    private final String annotationInfo;
    private Object result;
    private Throwable throwable;
    private boolean shouldBlock;

    public Invocation(Object thiz, String proxyName, Object[] args, String annotationInfo) {
        this.thiz = thiz;
        this.proxyName = proxyName;
        this.args = args;
        this.annotationInfo = annotationInfo;
    }

    public String getProxyName() {
        return proxyName;
    }

    public String getAnnotationInfo() {
        return annotationInfo;
    }

    public Object[] getArgs() {
        return args;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean shouldBlock() {
        return shouldBlock;
    }

    public void setShouldBlock(boolean shouldBlock) {
        this.shouldBlock = shouldBlock;
    }
}
