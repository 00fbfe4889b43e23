// Stand-in for Cling's org.fourthline.cling.model.action.ActionInvocation: one action of a service
// with its input arguments in order.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation<S extends Service> {
    private final S service;
    private final String actionName;
    private final Map<String, String> input = new LinkedHashMap<>();

    /** @param namesAndValues the input arguments, name then value */
    public ActionInvocation(S service, String actionName, String... namesAndValues) {
        this.service = service;
        this.actionName = actionName;
        for (int i = 0; i < namesAndValues.length; i += 2) input.put(namesAndValues[i], namesAndValues[i + 1]);
    }

    public S getService() {
        return service;
    }

    public String getActionName() {
        return actionName;
    }

    public Map<String, String> getInput() {
        return input;
    }
}
