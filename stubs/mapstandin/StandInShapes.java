// Stand-in for the markers, polylines and polygons of Play services' map renderer (part of StandInMap): each keeps what the app sets on it.
package mapstandin;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

final class StandInShapes {
  private StandInShapes() {}

  /** What every shape shares: its map, id, tag, z-index and visibility. */
  abstract static class Shape {
    final StandInMap map;
    final String id;
    IObjectWrapper tag = ObjectWrapper.wrap(null);
    float zIndex;
    boolean visible;

    Shape(StandInMap map, String id, float zIndex, boolean visible) {
      this.map = map;
      this.id = id;
      this.zIndex = zIndex;
      this.visible = visible;
    }

    /**
     * Returns null in this stub, whereas the map renderer's real shape delegates are binder-backed
     * interfaces whose asBinder gives their binder, so code here must not rely on a binder from a
     * shape.
     */
    public IBinder asBinder() { return null; }

    void changed() { map.invalidate(); }
  }

  /** A marker's delegate; its methods follow Marker's: getters, then setters, then tests. */
  static final class StandInMarker extends Shape implements zzx {
    LatLng position;
    String title, snippet;
    Object icon;
    float anchorU, anchorV, infoU, infoV, alpha, rotation;
    boolean draggable, flat;

    StandInMarker(StandInMap map, String id, MarkerOptions o) {
      super(map, id, o.getZIndex(), o.isVisible());
      position = o.getPosition();
      title = o.getTitle();
      snippet = o.getSnippet();
      icon = o.getIcon() == null ? null : ObjectWrapper.unwrap(o.getIcon().zza());
      anchorU = o.getAnchorU();
      anchorV = o.getAnchorV();
      infoU = o.getInfoWindowAnchorU();
      infoV = o.getInfoWindowAnchorV();
      alpha = o.getAlpha();
      rotation = o.getRotation();
      draggable = o.isDraggable();
      flat = o.isFlat();
    }

    public float zzd() { return alpha; }
    public float zze() { return rotation; }
    public float zzf() { return zIndex; }
    public int zzg() { return System.identityHashCode(this); }
    public IObjectWrapper zzh() { return tag; }
    public LatLng zzi() { return position; }
    public String zzj() { return id; }
    public String zzk() { return snippet; }
    public String zzl() { return title; }
    public void zzm() { if (map.infoWindowMarker == this) map.infoWindowMarker = null; changed(); }
    public void zzn() { map.remove(this); }
    public void zzo(float alpha) { this.alpha = alpha; changed(); }
    public void zzp(float u, float v) { anchorU = u; anchorV = v; changed(); }
    public void zzq(boolean draggable) { this.draggable = draggable; }
    public void zzr(boolean flat) { this.flat = flat; changed(); }
    public void zzs(IObjectWrapper icon) { this.icon = icon == null ? null : ObjectWrapper.unwrap(icon); changed(); }
    public void zzt(float u, float v) { infoU = u; infoV = v; }
    public void zzu(LatLng position) { this.position = position; changed(); }
    public void zzv(float rotation) { this.rotation = rotation; changed(); }
    public void zzw(String snippet) { this.snippet = snippet; }
    public void zzx(IObjectWrapper tag) { this.tag = tag; }
    public void zzy(String title) { this.title = title; }
    public void zzz(boolean visible) { this.visible = visible; changed(); }
    public void zzA(float zIndex) { this.zIndex = zIndex; changed(); }
    public void zzB() { map.infoWindowMarker = this; changed(); }
    public boolean zzC(zzx other) { return this == other; }
    public boolean zzD() { return draggable; }
    public boolean zzE() { return flat; }
    public boolean zzF() { return map.infoWindowMarker == this; }
    public boolean zzG() { return visible; }
  }

  /** A polyline's delegate; its methods follow Polyline's. */
  static final class StandInPolyline extends Shape implements zzad {
    List<LatLng> points;
    List<PatternItem> pattern;
    float width;
    int color, jointType;
    Cap startCap, endCap;
    boolean clickable, geodesic;

    StandInPolyline(StandInMap map, String id, PolylineOptions o) {
      super(map, id, o.getZIndex(), o.isVisible());
      points = new ArrayList<>(o.getPoints());
      pattern = o.getPattern();
      width = o.getWidth();
      color = o.getColor();
      jointType = o.getJointType();
      startCap = o.getStartCap();
      endCap = o.getEndCap();
      clickable = o.isClickable();
      geodesic = o.isGeodesic();
    }

    public float zzd() { return width; }
    public float zze() { return zIndex; }
    public int zzf() { return color; }
    public int zzg() { return jointType; }
    public int zzh() { return System.identityHashCode(this); }
    public IObjectWrapper zzi() { return tag; }
    public Cap zzj() { return endCap; }
    public Cap zzk() { return startCap; }
    public String zzl() { return id; }
    public List<PatternItem> zzm() { return pattern; }
    public List<LatLng> zzn() { return points; }
    public void zzo() { map.remove(this); }
    public void zzp(boolean clickable) { this.clickable = clickable; }
    public void zzq(int color) { this.color = color; changed(); }
    public void zzr(Cap cap) { endCap = cap; }
    public void zzs(boolean geodesic) { this.geodesic = geodesic; }
    public void zzt(int jointType) { this.jointType = jointType; }
    public void zzu(List<PatternItem> pattern) { this.pattern = pattern; }
    public void zzv(List<LatLng> points) { this.points = new ArrayList<>(points); changed(); }
    public void zzw(Cap cap) { startCap = cap; }
    public void zzx(IObjectWrapper tag) { this.tag = tag; }
    public void zzy(boolean visible) { this.visible = visible; changed(); }
    public void zzz(float width) { this.width = width; changed(); }
    public void zzA(float zIndex) { this.zIndex = zIndex; changed(); }
    public boolean zzB(zzad other) { return this == other; }
    public boolean zzC() { return clickable; }
    public boolean zzD() { return geodesic; }
    public boolean zzE() { return visible; }
  }

  /** A polygon's delegate; its methods follow Polygon's. */
  static final class StandInPolygon extends Shape implements zzaa {
    List<LatLng> points;
    List holes;
    List<PatternItem> strokePattern;
    float strokeWidth;
    int fillColor, strokeColor, strokeJointType;
    boolean clickable, geodesic;

    StandInPolygon(StandInMap map, String id, PolygonOptions o) {
      super(map, id, o.getZIndex(), o.isVisible());
      points = new ArrayList<>(o.getPoints());
      holes = o.getHoles();
      strokePattern = o.getStrokePattern();
      strokeWidth = o.getStrokeWidth();
      fillColor = o.getFillColor();
      strokeColor = o.getStrokeColor();
      strokeJointType = o.getStrokeJointType();
      clickable = o.isClickable();
      geodesic = o.isGeodesic();
    }

    public float zzd() { return strokeWidth; }
    public float zze() { return zIndex; }
    public int zzf() { return fillColor; }
    public int zzg() { return strokeColor; }
    public int zzh() { return strokeJointType; }
    public int zzi() { return System.identityHashCode(this); }
    public IObjectWrapper zzj() { return tag; }
    public String zzk() { return id; }
    public List zzl() { return holes; }
    public List<LatLng> zzm() { return points; }
    public List<PatternItem> zzn() { return strokePattern; }
    public void zzo() { map.remove(this); }
    public void zzp(boolean clickable) { this.clickable = clickable; }
    public void zzq(int color) { fillColor = color; changed(); }
    public void zzr(boolean geodesic) { this.geodesic = geodesic; }
    public void zzs(List holes) { this.holes = holes; }
    public void zzt(List<LatLng> points) { this.points = new ArrayList<>(points); changed(); }
    public void zzu(int color) { strokeColor = color; changed(); }
    public void zzv(int jointType) { strokeJointType = jointType; }
    public void zzw(List<PatternItem> pattern) { strokePattern = pattern; }
    public void zzx(float width) { strokeWidth = width; changed(); }
    public void zzy(IObjectWrapper tag) { this.tag = tag; }
    public void zzz(boolean visible) { this.visible = visible; changed(); }
    public void zzA(float zIndex) { this.zIndex = zIndex; changed(); }
    public boolean zzB(zzaa other) { return this == other; }
    public boolean zzC() { return clickable; }
    public boolean zzD() { return geodesic; }
    public boolean zzE() { return visible; }
  }
}
