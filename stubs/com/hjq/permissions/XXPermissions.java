// Stand-in for XXPermissions (a library no registry serves): hands on to Android's runtime permissions
// (ContextCompat.checkSelfPermission, and the activity's permission request, which is
// ActivityCompat.requestPermissions).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * XXPermissions.with(context).permission(…).request(callback): permissions already granted are
 * answered at once; otherwise the activity asks the user, and the callback gets onGranted for the
 * granted ones (all = every one) and onDenied for the refused ones.
 */
public final class XXPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /** Whether every permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Every missing permission goes to the one runtime permission dialog, while XXPermissions
     * sends special permissions, such as drawing over other apps, to their system settings pages
     * instead.
     */
    public void request(final OnPermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) missing.add(permission);
        }
        final ComponentActivity activity = activityOf(context);
        // With no ComponentActivity behind the context, the missing permissions are reported
        // refused at once, with never false, and the user is never asked.
        if (missing.isEmpty() || activity == null) {
            answer(activity, callback, missing);
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                "XXPermissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        List<String> refused = new ArrayList<>();
                        for (String permission : missing) {
                            if (!isGranted(activity, permission)) refused.add(permission);
                        }
                        answer(activity, callback, refused);
                    }
                });
        launcher[0] = request;
        request.launch(missing.toArray(new String[0]));
    }

    private void answer(Activity activity, OnPermissionCallback callback, List<String> refused) {
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(refused);
        if (!granted.isEmpty()) callback.onGranted(granted, refused.isEmpty());
        if (!refused.isEmpty()) {
            boolean never = false;
            for (String permission : refused) {
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) never = true;
            }
            callback.onDenied(refused, never);
        }
    }

    private static ComponentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
