package io.realm;

/**
 * No property here has both a getter and a setter, so a value set through this interface cannot be
 * read back through it.
 */
public interface t0 {
    void setQuantity(int value);
    String getLocation();
    void setWeight(int value);
    void setHeight(int value);
    void setBrand(String value);
    String getSerial();
    void setModel(String value);
    void setDepth(int value);
    String getCategory();
    void setColor(String value);
    void setSize(String value);
    void setMaterial(String value);
    String getFinish();
    void setTexture(String value);
    String getPattern();
    int getRating();
    String getVendor();
    String getBarcode();
    void setGrade(String value);
    String getOrigin();
    void setLabel(String value);
    int getVolume();
    int getLength();
    String getSku();
    String getRegion();
    int getDensity();
    void setStyle(String value);
    void setCapacity(int value);
    void setNotes(String value);
    int getModelYear();
}
