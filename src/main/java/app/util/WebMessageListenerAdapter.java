/*
 * Forwards each proxy call to the wrapped listener by reflection. The method is found on
 * WebMessageListenerBoundaryInterface by name and parameter types.
 */
package app.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;

/** Boundary handler that dispatches the provider's calls to a web message listener. */
public final class WebMessageListenerAdapter implements InvocationHandler {
    public final WebMessageListenerBoundaryInterface listener;

    public WebMessageListenerAdapter(WebMessageListenerBoundaryInterface listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // A method the interface lacks makes getMethod throw NoSuchMethodException; the listener's
        // own exceptions arrive wrapped in InvocationTargetException.
        return WebMessageListenerBoundaryInterface.class.getMethod(method.getName(), method.getParameterTypes()).invoke(this.listener, args);
    }
}
