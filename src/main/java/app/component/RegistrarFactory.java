/*
 * Supplies one component factory shared by several Firebase registrars, with an index fixed at
 * construction choosing which registrar's static creation method runs. The container given to
 * create is passed straight to that method, and whatever it returns becomes the component
 * instance.
 */
package app.component;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * Creates the Firebase component of the registrar selected by {@code registrarIndex}.
 */
public final class RegistrarFactory implements ComponentFactory {

    /**
     * Set once in the constructor and never changed, so a given instance always builds the same
     * kind of component.
     */
    public final int registrarIndex;

    public RegistrarFactory(int registrarIndex) {
        this.registrarIndex = registrarIndex;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (registrarIndex) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return TransportRegistrar.a(container);
            case 2:
                return DefaultHeartBeatInfo.e(container);
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 4:
                return FirebasePerfRegistrar.a(container);
            case 5:
                return DefaultUserAgentPublisher.a(container);
            // Any index outside 0 to 5, negative ones included, falls through to the remote config
            // registrar.
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
