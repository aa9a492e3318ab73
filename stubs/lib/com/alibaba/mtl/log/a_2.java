// Stand-in for a_2 of Alibaba's logging library (com.alibaba.mtl.log), written from the app's callers.
package com.alibaba.mtl.log;

import android.content.Context;

/** Gives the running application's context. */
public class a_2 {
    public static Context getContext() {
        try {
            // The framework's hidden ActivityThread knows the process's application.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
