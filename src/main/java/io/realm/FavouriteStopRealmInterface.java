/*
 * Defines the getters and setters that a stored favourite stop record must provide: text fields
 * such as name, codes, bearing and locality, a latitude/longitude pair, a distance, an icon
 * number, a predefined flag and several timestamps. All values are boxed types, so each one can be
 * null.
 */
package io.realm;

import java.util.Date;

public interface FavouriteStopRealmInterface {

  public void setBearing(String value);
  public void setCommonName(String value);
  public void setNaptanCode(String value);
  public void setIsPredefined(Boolean value);
  public void setUsedAt(Date value);
  public void setDistance(Double value);
  public void setUpdatedAt(Date value);
  public void setName(String value);
  public void setCreatedAt(Date value);
  public void setLongitude(Double value);
  public void setIcon(Integer value);
  public void setAtcoCode(String value);
  public void setLatitude(Double value);
  public void setLocalityName(String value);
  public void setOpco(String value);
  public String getOpco();
  public String getAtcoCode();
  public String getBearing();
  public Double getLatitude();
  public Integer getIcon();
  public String getLocalityName();
  public Date getCreatedAt();
  public String getName();
  public Double getLongitude();
  public Boolean getIsPredefined();
  public Double getDistance();
  /**
   * The getJpUsedAt/setJpUsedAt pair is declared separately from getUsedAt/setUsedAt.
   */
  public Date getJpUsedAt();
  public void setJpUsedAt(Date value);
  public String getCommonName();
  public String getNaptanCode();
  public Date getUpdatedAt();
  public Date getUsedAt();
}
