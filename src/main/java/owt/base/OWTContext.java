/*
 * Per-instance handle that bundles a peer-connection factory proxy with, only in multi-instance
 * mode, its own OwtFactory. The constructor sets the multi-instance mode on OwtFactory, builds and
 * initialises the proxy, and then reports creation to OWT. The config getters delegate to the
 * factory in multi-instance mode and otherwise return new objects built with 0. The took flag is
 * set by take and cleared by release; OWT uses it to decide whether a reusable context is free.
 */
package owt.base;

import android.content.Context;

import org.webrtc.mozi.McsConfig;
import org.webrtc.mozi.McsConfigHelper;
import org.webrtc.mozi.owtbase.OwtFactory;

import owt.base.log.OwtLog;

public class OWTContext {

    private OwtFactory mOwtFactory;
    private PCFactoryProxy mPCFactoryProxy;
    private boolean mIsMultiInst;
    private static final String TAG = "OWTContext";
    private boolean mReuseEnabled;
    private boolean mTook;

    public OWTContext(Context context, boolean isMultiInst) {
        OwtLog.i(TAG, "owt context initialise");
        mIsMultiInst = isMultiInst;
        OwtFactory.enableMultiInst(mIsMultiInst);
        if (mIsMultiInst) {
            mOwtFactory = new OwtFactory();
        }
        mPCFactoryProxy = new PCFactoryProxy(this);
        mPCFactoryProxy.initialise(context);
        OWT.getInstance().onOwtContextCreate(this);
    }

    /**
     * Outside multi-instance mode, each call returns a new McsConfig(0) object.
     */
    public McsConfig getMcsConfig(){
        if(mIsMultiInst) {
            if(mOwtFactory == null) {
                OwtLog.e(TAG, "OWT instance not initialise");
            }
            return mOwtFactory.getMcsConfig();
        }
        return new McsConfig(0);
    }

    public McsConfigHelper getMcsConfigHelper(){
        if(mIsMultiInst) {
            if(mOwtFactory == null) {
                OwtLog.e(TAG, "OWT instance not initialise");
            }
            return mOwtFactory.getMcsConfigHelper();
        }
        return new McsConfigHelper(0);
    }


    public long getNativeOwtFactory(){
        if(mIsMultiInst) {
            if(mOwtFactory == null) {
                OwtLog.e(TAG, "OWT instance not initialise");
            }
           return mOwtFactory.getNativeOwtFactory();
        }
        // Outside multi-instance mode there is no native factory, so the handle is 0.
        return 0;
    }

    public void release() {
        OwtLog.i(TAG, "owt context release, is multi inst " + mIsMultiInst + ", reuseEnabled " + mReuseEnabled);
        // A shared single-instance context only has its took flag cleared, and its proxy stays
        // initialised.
        if (mIsMultiInst && mOwtFactory != null && !mReuseEnabled) {//不是复用objRef的情况下，才会去release
            mOwtFactory.dispose();
            mPCFactoryProxy.unInitialise();
            OWT.getInstance().onOwtContextDestroy(this);
        }
        // Clearing the flag lets OWT.createOwtContext hand a reusable context out again.
        mTook = false;
    }

    public PCFactoryProxy getPCFactoryProxy() {
        return mPCFactoryProxy;
    }

    public boolean isTook(){
        return mTook;
    }

    public void setReuseEnabled(boolean reuseEnabled) {
        mReuseEnabled = reuseEnabled;
    }

    public void take(){
        mTook = true;
    }

}
