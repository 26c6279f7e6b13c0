// Stand-in for the app framework's HandlesEventDispatching (not served): a form that events are
// handed to.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
