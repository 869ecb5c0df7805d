/*
 * Declares paired getters and setters for a settings record's alias, rank, URL, count and display
 * name.
 */
package io.realm;

public interface SettingsAccessor {

    String getAlias();

    void setRank(int rank);

    void setUrl(String url);

    int getRank();

    void setCount(int count);

    void setDisplayName(String displayName);

    void setAlias(String alias);

    String getDisplayName();

    String getUrl();

    int getCount();
}
