// Stand-in for the IM SDK (outside code): its entry point, which hands out the SDK's services.
// The services keep conversations and messages in memory, in the tables of the in-process
// server (com.selrovel.idl.server.LocalServer), so that a fresh server is a fresh IM too.
package com.alibaba.wukong.im;

import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageBuilderImpl;
import com.alibaba.wukong.im.message.MessageServiceImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IMEngine {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        SERVICES.put(ConversationService.class, new ConversationServiceImpl());
        SERVICES.put(MessageService.class, new MessageServiceImpl());
        SERVICES.put(MessageBuilder.class, new MessageBuilderImpl());
    }

    private IMEngine() {
    }

    public static <T> T getIMService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    static {
        SERVICES.put(GroupNickService.class, new GroupNickService());
        SERVICES.put(com.alibaba.wukong.settings.CloudSettingService.class, new com.alibaba.wukong.settings.CloudSettingService());
    }

    private static final Map<Integer, Uploader> UPLOADERS = new ConcurrentHashMap<>();

    /** Sets the uploader that a message of the content type goes through before it is sent (the app registers them as it starts). */
    public static void registerUploader(int contentType, Uploader uploader) {
        UPLOADERS.put(contentType, uploader);
    }

    /** The uploader of the content type; null when its messages go out as they are. */
    public static Uploader getUploader(int contentType) {
        return UPLOADERS.get(contentType);
    }

    private static volatile SwitchProvider switchProvider;
    private static volatile AuthProvider authProvider;

    /** The app's switches for the SDK, handed over as the IM starts. */
    public static void setSwitchProvider(SwitchProvider provider) {
        switchProvider = provider;
    }

    /** Whether the SDK signs its media links, as the app answers; none handed over signs none. */
    public static void setAuthProvider(AuthProvider provider) {
        authProvider = provider;
    }

    public static boolean useAuth() {
        AuthProvider provider = authProvider;
        return provider != null && provider.useAuth();
    }
}
