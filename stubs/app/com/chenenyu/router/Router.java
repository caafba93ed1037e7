// Stand-in for the router library, which no registry here serves: it opens the activity that the
// manifest declares under a @Route path, with the extras given.
package com.chenenyu.router;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.chenenyu.router.annotation.Route;

public class Router {

    private final String path;
    private final Bundle extras = new Bundle();

    private Router(String path) {
        this.path = path;
    }

    public static Router build(String path) {
        return new Router(path);
    }

    public Router with(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Router with(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public void go(Context context) {
        Intent intent = new Intent().setClassName(context, find(context)).putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * The activity is found by loading each activity declared in the manifest and reading its
     * Route annotation at run time, whereas the library resolves paths from route tables generated
     * at build time.
     */
    private String find(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                Route route = Class.forName(activity.name).getAnnotation(Route.class);
                if (route != null && route.value().equals(path)) return activity.name;
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No activity for route " + path);
    }
}
