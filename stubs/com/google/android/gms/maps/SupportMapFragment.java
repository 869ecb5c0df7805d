// Stand-in for Play services' SupportMapFragment, whose renderer comes from the Play services app (not on this host): its view is a StandInMap, and getMapAsync hands the app a GoogleMap over it.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import mapstandin.StandInMap;

public class SupportMapFragment extends Fragment {
  static {
    StandInMap.initializeFactories();
  }

  private StandInMap map;
  private GoogleMap googleMap;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (map == null) {
      map = new StandInMap(context);
      googleMap = new GoogleMap(map);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The same map serves each view of this fragment, so it keeps what the app put on it.
    if (map.getParent() != null) ((ViewGroup) map.getParent()).removeView(map);
    return map;
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    map.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    map.onSaveInstanceState(outState);
  }

  /**
   * Calls back on the main thread once the map is laid out, as the renderer does when it is ready;
   * a map whose view is gone never is.
   */
  public void getMapAsync(OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (getView() == null) return;
      if (map.isLaidOut()) {
        ready(callback);
        return;
      }
      map.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
          map.removeOnLayoutChangeListener(this);
          ready(callback);
        }
      });
    });
  }

  private void ready(OnMapReadyCallback callback) {
    callback.onMapReady(googleMap);
    map.finishMoveLater();
  }
}
