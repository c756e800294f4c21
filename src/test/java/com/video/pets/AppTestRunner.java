package com.video.pets;

import android.net.InetAddresses;

import com.video.pets.main.view.activity.MainActivity;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.UserHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubBackend;

/**
 * Runs a test as the app's host does, against the stub server: the server is started (and the
 * app's API setting pointed at it) before Robolectric creates TigerApplication, and the server's
 * classes and gson are shared with the app's sandbox, so a test can read the server's state.
 * robolectric.properties gives every test and the start command the NumericAddresses shadow.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StubBackend.get();
    }

    /**
     * The host's InetAddresses resolves names, so it takes any reachable host name (such as the
     * storage endpoint's) for a numeric address, as a device does not.
     */
    @Implements(InetAddresses.class)
    public static class NumericAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+|.*:.*");
        }
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return FreshUserLifecycle.class;
    }

    /**
     * A test starts as a new process does: signed out, with a bus no earlier screen listens to and
     * no main screen open - the statics a process keeps (UserHelper's cached user, RxBus,
     * MainActivity's flag) are cleared before each test.
     */
    public static class FreshUserLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            for (Class<?> holder : new Class<?>[]{UserHelper.class, RxBus.class, MainActivity.class}) {
                for (Field field : holder.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        try {
                            field.setAccessible(true);
                            field.set(null, field.getType() == long.class ? (Object) 0L
                                    : field.getType() == boolean.class ? (Object) false : null);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
