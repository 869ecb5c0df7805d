// Stand-in for Play services' map renderer, which lives in the Play services app (not on this host): a plain view with no tiles that keeps the camera, shapes, UI settings and listeners, projects by Web Mercator from the camera, and turns taps and drags on it into map clicks, marker clicks and camera-idle.
package mapstandin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.internal.maps.zzo;
import com.google.android.gms.internal.maps.zzr;
import com.google.android.gms.internal.maps.zzx;
import mapstandin.StandInShapes.Shape;
import mapstandin.StandInShapes.StandInMarker;
import mapstandin.StandInShapes.StandInPolygon;
import mapstandin.StandInShapes.StandInPolyline;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.*;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a GoogleMap: its delegate, projection and UI settings in one view. The map's
 * padding is the view's padding; the camera target sits at the centre of the padded area. Camera
 * moves are immediate; camera-idle follows on the main looper once a move (or a drag) is done.
 */
public class StandInMap extends View implements IGoogleMapDelegate, IProjectionDelegate, IUiSettingsDelegate {

  /** A camera update: the position it leads to from the map's current one. */
  interface Move {
    CameraPosition to(StandInMap map);
  }

  private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;
  private static final String CAMERA = "StandInMap.camera";

  private final float density;
  private final int touchSlop;
  private final List<Shape> shapes = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
  private float minZoom = MIN_ZOOM, maxZoom = MAX_ZOOM;
  private int mapType = GoogleMap.MAP_TYPE_NORMAL, nextId;
  private boolean myLocation, traffic, buildings = true, indoor = true, idlePending;
  private boolean compass = true, indoorPicker = true, toolbar = true, myLocationButton = true,
      rotate = true, scroll = true, scrollDuringRotateOrZoom = true, tilt = true, zoomControls, zoom = true;
  private zzp idleListener;
  private zzal clickListener;
  private zzat markerClickListener;
  private zzi infoWindowAdapter;
  private float downX, downY;
  private boolean dragging;
  /**
   * onDraw draws no info window, and infoWindowAdapter is only kept. A marker click only records
   * its marker here, while the library shows that marker's info window.
   */
  StandInMarker infoWindowMarker;

  public StandInMap(Context context) {
    super(context);
    density = context.getResources().getDisplayMetrics().density;
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    setBackgroundColor(Color.rgb(233, 236, 226));
  }

  /** Hands the camera and bitmap factories theirs, as the real renderer does when it loads. */
  public static void initializeFactories() {
    CameraUpdateFactory.zza(new CameraUpdates());
    BitmapDescriptorFactory.zza(new Bitmaps());
  }

  /** The markers on the map, in the order they were added; what a user sees on it. */
  public List<Marker> getMarkers() {
    List<Marker> markers = new ArrayList<>();
    for (Shape shape : shapes) if (shape instanceof StandInMarker) markers.add(new Marker((StandInMarker) shape));
    return markers;
  }

  void remove(Shape shape) {
    shapes.remove(shape);
    if (infoWindowMarker == shape) infoWindowMarker = null;
    invalidate();
  }

  /** Camera-idle once the current moves are done, a single event for moves in one pass. */
  public void finishMoveLater() {
    if (idlePending) return;
    idlePending = true;
    post(() -> call(() -> {
      idlePending = false;
      if (idleListener != null) idleListener.zzb();
    }));
  }

  // Projection: Web Mercator, 256 dp for the world at zoom 0; bearing and tilt stay unapplied.

  private double worldSize() { return 256 * density * Math.pow(2, camera.zoom); }
  private float centreX() { return (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f; }
  private float centreY() { return (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f; }
  private static double x(double lng) { return (lng + 180) / 360; }
  private static double y(double lat) {
    double sin = Math.sin(Math.toRadians(lat));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }
  private static double lng(double x) { return x * 360 - 180; }
  private static double lat(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))); }

  Point point(LatLng at) {
    double size = worldSize();
    return new Point((int) Math.round(centreX() + (x(at.longitude) - x(camera.target.longitude)) * size),
        (int) Math.round(centreY() + (y(at.latitude) - y(camera.target.latitude)) * size));
  }

  LatLng latLng(float px, float py) {
    double size = worldSize();
    return new LatLng(lat(y(camera.target.latitude) + (py - centreY()) / size),
        lng(x(camera.target.longitude) + (px - centreX()) / size));
  }

  /** The camera that shows the bounds inside a width x height box with the given padding. */
  CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
    if (width <= 0 || height <= 0) throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
    double west = x(bounds.southwest.longitude), east = x(bounds.northeast.longitude);
    if (east < west) east += 1;
    double north = y(bounds.northeast.latitude), south = y(bounds.southwest.latitude);
    double fitX = (width - 2 * padding - getPaddingLeft() - getPaddingRight()) / ((east - west) * 256 * density);
    double fitY = (height - 2 * padding - getPaddingTop() - getPaddingBottom()) / ((south - north) * 256 * density);
    float zoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
    return new CameraPosition(new LatLng(lat((north + south) / 2), lng((west + east) / 2)), zoom, 0, 0);
  }

  private void setCamera(IObjectWrapper update) {
    CameraPosition to = ((Move) ObjectWrapper.unwrap(update)).to(this);
    float zoom = Math.max(minZoom, Math.min(maxZoom, Float.isNaN(to.zoom) ? camera.zoom : to.zoom));
    camera = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
    invalidate();
    finishMoveLater();
  }

  // Drawing: shapes over the plain background, markers as their icons (or a dot) on top.

  /** The shapes from bottom to top: by z-index, then in the order they were added. */
  private List<Shape> ordered() {
    List<Shape> ordered = new ArrayList<>(shapes);
    ordered.sort((a, b) -> Float.compare(a.zIndex, b.zIndex));
    return ordered;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    List<Shape> ordered = ordered();
    for (Shape shape : ordered) {
      if (!shape.visible || shape instanceof StandInMarker) continue;
      Path path = new Path();
      List<LatLng> points = shape instanceof StandInPolygon ? ((StandInPolygon) shape).points : ((StandInPolyline) shape).points;
      for (int i = 0; i < points.size(); i++) {
        Point p = point(points.get(i));
        if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
      }
      if (shape instanceof StandInPolygon) {
        StandInPolygon polygon = (StandInPolygon) shape;
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(polygon.fillColor);
        canvas.drawPath(path, paint);
        stroke(canvas, path, polygon.strokeColor, polygon.strokeWidth);
      } else {
        stroke(canvas, path, ((StandInPolyline) shape).color, ((StandInPolyline) shape).width);
      }
    }
    for (Shape shape : ordered) {
      if (!shape.visible || !(shape instanceof StandInMarker)) continue;
      StandInMarker marker = (StandInMarker) shape;
      RectF box = iconBox(marker);
      paint.setAlpha((int) (marker.alpha * 255));
      if (marker.icon instanceof Bitmap) {
        canvas.drawBitmap((Bitmap) marker.icon, box.left, box.top, paint);
      } else {
        paint.setStyle(Paint.Style.FILL);
        // A marker without a bitmap is a plain filled circle in its hue, not the library's default
        // pin.
        paint.setColor(Color.HSVToColor((int) (marker.alpha * 255), new float[] {marker.icon instanceof Float ? (Float) marker.icon : 0f, 1, 1}));
        canvas.drawOval(box, paint);
      }
      paint.setAlpha(255);
    }
  }

  private void stroke(Canvas canvas, Path path, int color, float width) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(color);
    paint.setStrokeWidth(width);
    canvas.drawPath(path, paint);
  }

  /** Where a marker's icon lies on the view: its anchor at the marker's point. */
  private RectF iconBox(StandInMarker marker) {
    Point p = point(marker.position);
    float w = marker.icon instanceof Bitmap ? ((Bitmap) marker.icon).getWidth() : 20 * density;
    float h = marker.icon instanceof Bitmap ? ((Bitmap) marker.icon).getHeight() : 20 * density;
    float left = p.x - marker.anchorU * w, top = p.y - marker.anchorV * h;
    return new RectF(left, top, left + w, top + h);
  }

  // Touch: a tap clicks the topmost marker under it, else the map at that point; a drag scrolls
  // the camera, and lifting the finger ends the move.

  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) return true;
        // Only the scroll flag is read during touch handling. There is no fling, pinch,
        // double-tap, rotate or tilt gesture, so the rotate, tilt and zoom settings are kept but
        // change nothing.
        if (scroll) {
          LatLng target = latLng(centreX() - (event.getX() - downX), centreY() - (event.getY() - downY));
          camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
          invalidate();
        }
        dragging = true;
        downX = event.getX();
        downY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
        if (dragging) finishMoveLater(); else call(() -> tap(event.getX(), event.getY()));
        return true;
      default:
        return true;
    }
  }

  private void tap(float px, float py) throws RemoteException {
    performClick();
    List<Shape> ordered = ordered();
    for (int i = ordered.size() - 1; i >= 0; i--) {
      Shape shape = ordered.get(i);
      if (!(shape instanceof StandInMarker) || !shape.visible) continue;
      RectF box = iconBox((StandInMarker) shape);
      // A finger's width around the icon still hits it.
      box.inset(-4 * density, -4 * density);
      if (!box.contains(px, py)) continue;
      StandInMarker marker = (StandInMarker) shape;
      // Unless the listener takes the click, the marker shows its info window and the camera centres on it.
      if (markerClickListener == null || !markerClickListener.zzb(marker)) {
        infoWindowMarker = marker;
        camera = new CameraPosition(marker.position, camera.zoom, camera.tilt, camera.bearing);
        invalidate();
        finishMoveLater();
      }
      return;
    }
    if (clickListener != null) clickListener.zzb(latLng(px, py));
  }

  // IGoogleMapDelegate

  @Override public IBinder asBinder() { return null; }
  @Override public CameraPosition getCameraPosition() { return camera; }
  /**
   * Fixed at 21 wherever the camera is and whatever the map type, while the library's maximum can
   * vary with both.
   */
  @Override public float getMaxZoomLevel() { return MAX_ZOOM; }
  @Override public float getMinZoomLevel() { return MIN_ZOOM; }
  @Override public void moveCamera(IObjectWrapper update) { setCamera(update); }
  @Override public void animateCamera(IObjectWrapper update) { setCamera(update); }
  /**
   * The callback and duration forms throw here, while the library animates and then reports to the
   * callback.
   */
  @Override public void animateCameraWithCallback(IObjectWrapper update, zzd callback) { throw unsupported(); }
  @Override public void animateCameraWithDurationAndCallback(IObjectWrapper update, int ms, zzd callback) { throw unsupported(); }
  @Override public void stopAnimation() {}

  @Override public zzx addMarker(MarkerOptions options) { return add(new StandInMarker(this, "m" + nextId++, options)); }
  @Override public zzad addPolyline(PolylineOptions options) { return add(new StandInPolyline(this, "pl" + nextId++, options)); }
  @Override public zzaa addPolygon(PolygonOptions options) { return add(new StandInPolygon(this, "pg" + nextId++, options)); }
  /**
   * Circles, ground overlays and tile overlays throw here; only markers, polylines and polygons
   * can be added.
   */
  @Override public zzl addCircle(CircleOptions options) { throw unsupported(); }
  @Override public zzo addGroundOverlay(GroundOverlayOptions options) { throw unsupported(); }
  @Override public zzag addTileOverlay(TileOverlayOptions options) { throw unsupported(); }

  private <T extends Shape> T add(T shape) {
    shapes.add(shape);
    invalidate();
    return shape;
  }

  @Override public void clear() {
    shapes.clear();
    infoWindowMarker = null;
    invalidate();
  }

  @Override public int getMapType() { return mapType; }
  @Override public void setMapType(int type) { mapType = type; }
  @Override public boolean isTrafficEnabled() { return traffic; }
  @Override public void setTrafficEnabled(boolean enabled) { traffic = enabled; }
  @Override public boolean isIndoorEnabled() { return indoor; }
  @Override public boolean setIndoorEnabled(boolean enabled) { indoor = enabled; return true; }
  @Override public boolean isBuildingsEnabled() { return buildings; }
  @Override public void setBuildingsEnabled(boolean enabled) { buildings = enabled; }
  @Override public boolean isMyLocationEnabled() { return myLocation; }
  @Override public void setMyLocationEnabled(boolean enabled) { myLocation = enabled; }
  /**
   * Always null, even with my-location on; the library gives the device's location when it has
   * one.
   */
  @Override public Location getMyLocation() { return null; }
  @Override public void setLocationSource(ILocationSourceDelegate source) {}
  @Override public IProjectionDelegate getProjection() { return this; }
  @Override public IUiSettingsDelegate getUiSettings() { return this; }
  @Override public zzr getFocusedBuilding() { return null; }
  @Override public void setContentDescription(String description) { super.setContentDescription(description); }
  /**
   * Returns true without reading the style, while the library returns false for a style it finds
   * problems in.
   */
  @Override public boolean setMapStyle(MapStyleOptions style) { return true; }
  @Override public void setMinZoomPreference(float zoom) { minZoom = Math.max(MIN_ZOOM, zoom); }
  @Override public void setMaxZoomPreference(float zoom) { maxZoom = Math.min(MAX_ZOOM, zoom); }
  @Override public void resetMinMaxZoomPreference() { minZoom = MIN_ZOOM; maxZoom = MAX_ZOOM; }
  /**
   * Ignored here: the camera target is not kept inside the bounds, as the library would keep it.
   */
  @Override public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {}
  @Override public void setWatermarkEnabled(boolean enabled) {}
  @Override public boolean useViewLifecycleWhenInFragment() { return false; }

  @Override public void setOnCameraIdleListener(zzp listener) { idleListener = listener; }
  @Override public void setOnMapClickListener(zzal listener) { clickListener = listener; }
  @Override public void setOnMarkerClickListener(zzat listener) { markerClickListener = listener; }
  @Override public void setInfoWindowAdapter(zzi adapter) { infoWindowAdapter = adapter; }
  @Override public void setOnMapLoadedCallback(zzan callback) {
    // A map with no tiles has loaded once it is laid out.
    if (callback != null) post(() -> call(callback::zzb));
  }

  // Listeners for what this map never does (no gestures but tap and drag, no overlays to click).
  @Override public void setOnCameraChangeListener(zzn listener) {}
  @Override public void setOnCameraMoveCanceledListener(com.google.android.gms.maps.internal.zzr listener) {}
  @Override public void setOnCameraMoveListener(zzt listener) {}
  @Override public void setOnCameraMoveStartedListener(zzv listener) {}
  @Override public void setOnCircleClickListener(com.google.android.gms.maps.internal.zzx listener) {}
  @Override public void setOnGroundOverlayClickListener(zzz listener) {}
  @Override public void setOnIndoorStateChangeListener(zzab listener) {}
  @Override public void setOnInfoWindowClickListener(com.google.android.gms.maps.internal.zzad listener) {}
  @Override public void setOnInfoWindowCloseListener(zzaf listener) {}
  @Override public void setOnInfoWindowLongClickListener(zzah listener) {}
  @Override public void setOnMapLongClickListener(zzap listener) {}
  @Override public void setOnMarkerDragListener(zzav listener) {}
  @Override public void setOnMyLocationButtonClickListener(zzax listener) {}
  @Override public void setOnMyLocationChangeListener(zzaz listener) {}
  @Override public void setOnMyLocationClickListener(zzbb listener) {}
  @Override public void setOnPoiClickListener(zzbd listener) {}
  @Override public void setOnPolygonClickListener(zzbf listener) {}
  @Override public void setOnPolylineClickListener(zzbh listener) {}

  /** The camera comes back from the state that onSaveInstanceState wrote, as a recreated map's does. */
  @Override public void onCreate(Bundle state) {
    if (state == null) return;
    state.setClassLoader(CameraPosition.class.getClassLoader());
    CameraPosition saved = state.getParcelable(CAMERA);
    if (saved != null) camera = saved;
  }

  @Override public void onSaveInstanceState(Bundle state) { state.putParcelable(CAMERA, camera); }

  // Otherwise the map's lifecycle follows its fragment's view; nothing to do on these.
  @Override public void onResume() {}
  @Override public void onPause() {}
  @Override public void onStart() {}
  @Override public void onStop() {}
  @Override public void onDestroy() {}
  @Override public void onLowMemory() {}
  @Override public void onEnterAmbient(Bundle state) {}
  @Override public void onExitAmbient() {}

  /**
   * These throw here, while the library hands the map or a snapshot bitmap to the callback.
   */
  @Override public void getMapAsync(zzar callback) { throw unsupported(); }
  @Override public void snapshot(zzbu callback, IObjectWrapper bitmap) { throw unsupported(); }
  @Override public void snapshotForTest(zzbu callback) { throw unsupported(); }

  // IProjectionDelegate

  @Override public IObjectWrapper toScreenLocation(LatLng at) { return ObjectWrapper.wrap(point(at)); }

  @Override public LatLng fromScreenLocation(IObjectWrapper point) {
    Point p = ObjectWrapper.unwrap(point);
    return latLng(p.x, p.y);
  }

  @Override public VisibleRegion getVisibleRegion() {
    LatLng nearLeft = latLng(0, getHeight()), nearRight = latLng(getWidth(), getHeight());
    LatLng farLeft = latLng(0, 0), farRight = latLng(getWidth(), 0);
    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
  }

  // IUiSettingsDelegate

  @Override public void setAllGesturesEnabled(boolean on) { rotate = scroll = tilt = zoom = on; }
  @Override public void setCompassEnabled(boolean on) { compass = on; }
  @Override public void setIndoorLevelPickerEnabled(boolean on) { indoorPicker = on; }
  @Override public void setMapToolbarEnabled(boolean on) { toolbar = on; }
  @Override public void setMyLocationButtonEnabled(boolean on) { myLocationButton = on; }
  @Override public void setRotateGesturesEnabled(boolean on) { rotate = on; }
  @Override public void setScrollGesturesEnabled(boolean on) { scroll = on; }
  @Override public void setScrollGesturesEnabledDuringRotateOrZoom(boolean on) { scrollDuringRotateOrZoom = on; }
  @Override public void setTiltGesturesEnabled(boolean on) { tilt = on; }
  @Override public void setZoomControlsEnabled(boolean on) { zoomControls = on; }
  @Override public void setZoomGesturesEnabled(boolean on) { zoom = on; }
  @Override public boolean isCompassEnabled() { return compass; }
  @Override public boolean isIndoorLevelPickerEnabled() { return indoorPicker; }
  @Override public boolean isMapToolbarEnabled() { return toolbar; }
  @Override public boolean isMyLocationButtonEnabled() { return myLocationButton; }
  @Override public boolean isRotateGesturesEnabled() { return rotate; }
  @Override public boolean isScrollGesturesEnabled() { return scroll; }
  @Override public boolean isScrollGesturesEnabledDuringRotateOrZoom() { return scrollDuringRotateOrZoom; }
  @Override public boolean isTiltGesturesEnabled() { return tilt; }
  @Override public boolean isZoomControlsEnabled() { return zoomControls; }
  @Override public boolean isZoomGesturesEnabled() { return zoom; }

  /** Runs a listener that the app handed in; it lives in this process, so no RemoteException comes. */
  private interface Call {
    void run() throws RemoteException;
  }

  private static void call(Call call) {
    try {
      call.run();
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  private static UnsupportedOperationException unsupported() {
    return new UnsupportedOperationException("not in the map stand-in");
  }

  /** CameraUpdateFactory's delegate: each update is a Move. */
  static final class CameraUpdates implements ICameraUpdateFactoryDelegate {
    @Override public IBinder asBinder() { return null; }

    private static IObjectWrapper move(Move move) { return ObjectWrapper.wrap(move); }

    @Override public IObjectWrapper newCameraPosition(CameraPosition position) { return move(map -> position); }

    @Override public IObjectWrapper newLatLng(LatLng at) {
      return move(map -> new CameraPosition(at, map.camera.zoom, map.camera.tilt, map.camera.bearing));
    }

    @Override public IObjectWrapper newLatLngZoom(LatLng at, float zoom) {
      return move(map -> new CameraPosition(at, zoom, map.camera.tilt, map.camera.bearing));
    }

    @Override public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
      return move(map -> map.fit(bounds, map.getWidth(), map.getHeight(), padding));
    }

    @Override public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
      return move(map -> map.fit(bounds, width, height, padding));
    }

    /**
     * scrollBy and every zoom update throw here, while the library turns each into a camera
     * update; only the position, LatLng and bounds updates above work.
     */
    @Override public IObjectWrapper scrollBy(float x, float y) { throw unsupported(); }
    @Override public IObjectWrapper zoomBy(float by) { throw unsupported(); }
    @Override public IObjectWrapper zoomByWithFocus(float by, int x, int y) { throw unsupported(); }
    @Override public IObjectWrapper zoomIn() { throw unsupported(); }
    @Override public IObjectWrapper zoomOut() { throw unsupported(); }
    @Override public IObjectWrapper zoomTo(float zoom) { throw unsupported(); }
  }

  /** BitmapDescriptorFactory's delegate: a descriptor wraps its bitmap, or its hue for a default marker. */
  static final class Bitmaps implements com.google.android.gms.internal.maps.zzi {
    @Override public IBinder asBinder() { return null; }
    @Override public IObjectWrapper zzd() { return ObjectWrapper.wrap(0f); }
    @Override public IObjectWrapper zze(float hue) { return ObjectWrapper.wrap(hue); }
    /**
     * zzf, zzh, zzi and zzj throw here; only the default hue (zzd), a given hue and a bitmap give
     * descriptors.
     */
    @Override public IObjectWrapper zzf(String asset) { throw unsupported(); }
    @Override public IObjectWrapper zzg(Bitmap bitmap) { return ObjectWrapper.wrap(bitmap); }
    @Override public IObjectWrapper zzh(String file) { throw unsupported(); }
    @Override public IObjectWrapper zzi(String path) { throw unsupported(); }
    @Override public IObjectWrapper zzj(int resource) { throw unsupported(); }
  }
}
