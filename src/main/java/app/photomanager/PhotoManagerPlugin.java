/*
 * Connects a DatabaseManager to the channel named com.fluttercandies/photo_manager and to an
 * activity binding. j11ijIJi creates the handler, registers it through
 * ChannelRegistrar.setupChannel and stores it. LIjiLj and jll go through attachToActivity, which
 * removes the listeners from any previous binding, binds the activity to the handler and registers
 * a fresh permission listener and the handler's result listener. l11l1 removes the listeners and
 * clears the binding; ji1111i only unbinds the activity. A single PermissionManager is shared by
 * the handler and every permission listener.
 */
package app.photomanager;

import IJJ.Ilj_2;
import IJJ.LIjiLj_2;

import app.database.DatabaseManager;
import app.events.PermissionManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhotoManagerPlugin implements LjlL.JJJL_2, IiJIJjLJ.JJJL_2 {
    /**
     * Null before j11ijIJi runs and after JJJL runs; every activity step checks it before use.
     */
    public DatabaseManager channelHandler;
    public IiJIJjLJ.lJLlIllJj_2 activityBinding;
    /**
     * Holds the listener object registered last, so detachFromActivity can remove that same
     * instance.
     */
    public Ilj_2 permissionListener;
    /**
     * Passed both to the DatabaseManager constructor and to each permission listener, so
     * permission results reach the manager the handler uses.
     */
    public final PermissionManager permissionManager = new PermissionManager();

    public static final class ChannelRegistrar {
        public ChannelRegistrar() {
        }

        public ChannelRegistrar(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setupChannel(DatabaseManager photoManager, IJJ.lJLlIllJj_2 messenger) {
            new LIjiLj_2(messenger, "com.fluttercandies/photo_manager").iIlL1j1li(photoManager);
        }

        public final Ilj_2 createPermissionListener(PermissionManager permissionManager) {
            // Each call creates a new listener that forwards to dispatchPermissionResult and
            // returns false.
            return (requestCode, permissions, grantResults) -> {
                dispatchPermissionResult(permissionManager, requestCode, permissions, grantResults);
                return false;
            };
        }

        public static final boolean dispatchPermissionResult(PermissionManager permissionManager, int requestCode, String[] permissions, int[] grantResults) {
            permissionManager.handlePermissionsResult(requestCode, permissions, grantResults);
            return false;
        }
    }

    /**
     * Removes both listeners from the given binding but leaves the fields set; attachListeners
     * later overwrites permissionListener.
     */
    public final void detachFromActivity(IiJIJjLJ.lJLlIllJj_2 binding) {
        Ilj_2 permissionResultListener = this.permissionListener;
        if (permissionResultListener != null) {
            binding.lJLlIllJj(permissionResultListener);
        }
        DatabaseManager databaseManager = this.channelHandler;
        if (databaseManager != null) {
            binding.Lll111J(databaseManager.getResultListener());
        }
    }

    public final void attachToActivity(IiJIJjLJ.lJLlIllJj_2 binding) {
        // Detaching the previous binding first keeps its listeners from staying registered when a
        // different binding arrives.
        IiJIJjLJ.lJLlIllJj_2 old = this.activityBinding;
        if (old != null) {
            detachFromActivity(old);
        }
        this.activityBinding = binding;
        DatabaseManager databaseManager = this.channelHandler;
        if (databaseManager != null) {
            databaseManager.bindActivity(binding.getActivity());
        }
        attachListeners(binding);
    }

    public final void attachListeners(IiJIJjLJ.lJLlIllJj_2 binding) {
        // A new listener is made on every attach, which is why the field is overwritten here.
        Ilj_2 permissionResultListener = registrarFactory.createPermissionListener(this.permissionManager);
        this.permissionListener = permissionResultListener;
        binding.j11ijIJi(permissionResultListener);
        DatabaseManager databaseManager = this.channelHandler;
        if (databaseManager != null) {
            binding.JJJL(databaseManager.getResultListener());
        }
    }

    // Creates the handler and registers it on the method channel.
    @Override
    public void j11ijIJi(LjlL.JJJL_2.j11ijIJi_2 binding) {
        // binding.j11ijIJi() is passed both to the handler and, on the next line, as the channel
        // messenger.
        DatabaseManager photoManager = new DatabaseManager(binding.JJJL(), binding.j11ijIJi(), null, this.permissionManager);
        registrarFactory.setupChannel(photoManager, binding.j11ijIJi());
        // The handler is stored after channel registration. An activity attached before this call
        // is not bound to it until the next attachToActivity.
        this.channelHandler = photoManager;
    }

    // Removes the listeners and releases the activity binding.
    @Override
    public void l11l1() {
        IiJIJjLJ.lJLlIllJj_2 old = this.activityBinding;
        if (old != null) {
            detachFromActivity(old);
        }
        // The handler stays registered on the channel but no longer holds an activity.
        DatabaseManager databaseManager = this.channelHandler;
        if (databaseManager != null) {
            databaseManager.bindActivity(null);
        }
        this.activityBinding = null;
    }

    @Override
    public void JJJL(LjlL.JJJL_2.j11ijIJi_2 binding) {
        // Drops only the handler reference; the listeners and activityBinding are not touched
        // here.
        this.channelHandler = null;
    }

    @Override
    public void LIjiLj(IiJIJjLJ.lJLlIllJj_2 binding) {
        attachToActivity(binding);
    }

    // Only unbinds the activity from the handler.
    @Override
    public void ji1111i() {
        // The stored binding and its listeners remain, and the next attachToActivity detaches them
        // from that binding.
        DatabaseManager databaseManager = this.channelHandler;
        if (databaseManager != null) {
            databaseManager.bindActivity(null);
        }
    }

    @Override
    public void jll(IiJIJjLJ.lJLlIllJj_2 binding) {
        attachToActivity(binding);
    }

    /**
     * A single shared registrar; attachListeners and j11ijIJi use it to build listeners and
     * register channels.
     */
    public static final ChannelRegistrar registrarFactory = new ChannelRegistrar(null);
}
