// Stand-in for Play services' fused location client (its provider lives in the Play services app, not on this host): it hands on the platform LocationManager's GPS position, the last known one first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
  private final LocationManager manager;
  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  FusedLocationProviderClient(Context context) {
    manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
  }

  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    try {
      // Only the GPS provider is asked, with a minimum distance of zero, and only the request's
      // interval is used; Play services' fused provider also draws on network and other sources
      // and follows the request's priority.
      manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, looper);
      Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      if (last != null) {
        new Handler(looper == null ? Looper.myLooper() : looper).post(() -> listener.onLocationChanged(last));
      }
    } catch (RuntimeException e) {
      return Tasks.forException(e);
    }
    synchronized (listeners) {
      listeners.put(callback, listener);
    }
    return Tasks.forResult(null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener;
    synchronized (listeners) {
      listener = listeners.remove(callback);
    }
    if (listener != null) {
      manager.removeUpdates(listener);
    }
    return Tasks.forResult(null);
  }
}
