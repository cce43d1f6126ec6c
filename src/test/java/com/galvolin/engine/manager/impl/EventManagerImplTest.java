/*
 * Checks how the event manager routes events to registered handlers. The three cases are a private
 * handle method inherited from an abstract handler class, one @Handle method that takes several
 * event types, and a handler that is dropped after its first matching event. Each test records
 * handler calls in calls and compares the whole list, so a missing call and an extra call both
 * fail.
 */
package com.galvolin.engine.manager.impl;

import static org.junit.Assert.assertEquals;

import com.galvolin.entity.User;
import com.galvolin.event.Handle;
import com.galvolin.event.IdentityEvent;
import com.galvolin.event.ShareEvent;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.event.handler.IdentityHandler;
import com.galvolin.event.handler.UserLoginHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventManagerImplTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty
     * manager and an empty list.
     */
    final EventManagerImpl events = new EventManagerImpl();
    final List<String> calls = new ArrayList<>();

    @Test
    public void privateHandleMethodOfAnAbstractSuperclassReceivesTheEvent() {
        events.registerEventHandler(new UserLoginHandler() {
            @Override
            protected void onLoginSuccess(User user) {
                calls.add("success " + user.getUserId());
            }

            @Override
            protected void onUserCancel() {
                calls.add("cancel");
            }

            @Override
            protected void onLoginFailed() {
                calls.add("failed");
            }

            @Override
            protected void onTPLoginFailed(String error) {
                calls.add("tp failed");
            }
        });
        // Status 0 carries a user and ends in onLoginSuccess, and status 1 ends in onUserCancel.
        // The share event matches no method in this handler and is ignored.
        events.dispatchEvent(new UserLoginEvent(0, new User("42", "name", "token", null, null, null)));
        events.dispatchEvent(new UserLoginEvent(1, null));
        events.dispatchEvent(new ShareEvent(0, "post"));

        assertEquals(List.of("success 42", "cancel"), calls);
    }

    @Test
    public void oneMethodTakesSeveralEventTypesAndAnUnregisteredHandlerNone() {
        EventHandler handler = new EventHandler() {
            // The method is private and takes Object, so the manager can only find it through the
            // annotation and call it by reflection. IdentityEvent is not listed, so it is skipped.
            @Handle({UserLoginEvent.class, ShareEvent.class})
            private void on(Object event) {
                calls.add(event.getClass().getSimpleName());
            }
        };
        events.registerEventHandler(handler);
        events.dispatchEvent(new ShareEvent(0, null));
        events.dispatchEvent(new UserLoginEvent(2, null));
        events.dispatchEvent(new IdentityEvent(0));
        // After unregistering, the second ShareEvent must not be recorded.
        events.unregisterEventHandler(handler);
        events.dispatchEvent(new ShareEvent(0, null));

        assertEquals(List.of("ShareEvent", "UserLoginEvent"), calls);
    }

    @Test
    public void onceOnlyHandlerIsDroppedAfterItsFirstEvent() {
        events.registerEventHandler(new IdentityHandler() {
            @Override
            protected void onSuccess() {
                calls.add("success");
            }

            @Override
            protected void onFailed() {
                calls.add("failed");
            }

            @Override
            protected void onUnderage() {
                calls.add("underage");
            }
        });
        // The share event must not count as this handler's first event. IdentityEvent status 2
        // reaches onUnderage, and the status 0 event that follows finds the handler already
        // removed, so success is never recorded.
        events.dispatchEvent(new ShareEvent(0, null));
        events.dispatchEvent(new IdentityEvent(2));
        events.dispatchEvent(new IdentityEvent(0));

        assertEquals(List.of("underage"), calls);
    }
}
