/*
 * Binds each of the four PrivacyActions operations to its own channel on the given bus, or hands
 * null to all four when no actions are given. Each channel is a JJJL_2 built from the bus, a name
 * from StringCodec.transform and a fresh II_2 from createResponseCallback. Each handler runs one
 * action and sends a one-element list holding its Boolean through reply.JJJL. If the action
 * throws, the handler sends the three-element list from BridgeErrors.toErrorList instead.
 */
package app.plugin.bridge;

import IJJ.II_2;

import IJJ.JJJL_2;

import IJJ.l11l1_2;

import IJJ.lJLlIllJj_2;

import app.codec.StringCodec;

import java.util.List;

import java.util.ArrayList;

/**
 * 渠道注册器：将 {@link BridgeErrors.PrivacyActions} 注册到消息通道。
 * <p>
 * 使用：
 * BridgeRegistrar.registerBridge(callGateway, privacyExecutor);
 */
public final class BridgeRegistrar {

    /**
     * 注册/取消注册。传入 null 可关闭对应渠道。
     */
    public static void registerBridge(lJLlIllJj_2 MessageBus, BridgeErrors.PrivacyActions PrivacyActions) {
        // 0 检查
        // 查询
        JJJL_2<Object> check = new JJJL_2<>(
                MessageBus,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                createResponseCallback()
        );
        // The null check is repeated for each channel, so null PrivacyActions gives iIlL1j1li a
        // null handler on all four channels rather than failing.
        if (PrivacyActions != null)
            check.iIlL1j1li((__, reply) -> {
                List<Object> out = new ArrayList<>();
                try {
                    Boolean isPrivacyAgreed = PrivacyActions.isPrivacyAgreed();
                    // add(0, …) on an empty list just appends, so a successful reply is, for
                    // example, [true], or [null] if the action returns null.
                    out.add(0, isPrivacyAgreed);
                } catch (Throwable t) {
                    // The whole list is replaced rather than appended to, so a failed call replies
                    // with only the error triple and never mixes it with a result.
                    out = BridgeErrors.toErrorList(t);
                }
                reply.JJJL(out);
            });
        else
            check.iIlL1j1li(null);

        // 1 取消
        JJJL_2<Object> disAgree = new JJJL_2<>(
                MessageBus,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                createResponseCallback()
        );
        if (PrivacyActions != null)
            disAgree.iIlL1j1li((__, reply) -> {
                List<Object> out = new ArrayList<>();
                try {
                    Boolean isPrivacyAgreed = PrivacyActions.disagreePrivacy();
                    out.add(0, isPrivacyAgreed);
                } catch (Throwable t) {
                    out = BridgeErrors.toErrorList(t);
                }
                reply.JJJL(out);
            });
        else
            disAgree.iIlL1j1li(null);

        // 2 同意
        JJJL_2<Object> agree = new JJJL_2<>(
                MessageBus,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                createResponseCallback()
        );
        if (PrivacyActions != null)
            agree.iIlL1j1li((__, reply) -> {
                List<Object> out = new ArrayList<>();
                try {
                    Boolean isPrivacyAgreed = PrivacyActions.agreePrivacy();
                    out.add(0, isPrivacyAgreed);
                } catch (Throwable t) {
                    out = BridgeErrors.toErrorList(t);
                }
                reply.JJJL(out);
            });
        else
            agree.iIlL1j1li(null);

        // 3 重置
        JJJL_2<Object> reset = new JJJL_2<>(
                MessageBus,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                createResponseCallback()
        );
        if (PrivacyActions != null)
            reset.iIlL1j1li((__, reply) -> {
                List<Object> out = new ArrayList<>();
                try {
                    Boolean isPrivacyAgreed = PrivacyActions.resetPrivacy();
                    out.add(0, isPrivacyAgreed);
                } catch (Throwable t) {
                    out = BridgeErrors.toErrorList(t);
                }
                reply.JJJL(out);
            });
        else
            reset.iIlL1j1li(null);
    }

    /**
     * Returns a new II_2 on each call, so each of the four channels gets its own instance.
     */
    public static l11l1_2<Object> createResponseCallback() {
        return new II_2();
    }

}
