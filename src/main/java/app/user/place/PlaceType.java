/*
 * Lists ten kinds of saved place, each carrying a fixed integer id from 0 to 9, returned by getId.
 */
package app.user.place;

public enum  PlaceType {
    WORK(0),
    HOME(1),
    SUPERMARKET(2),
    CINEMA(3),
    RESTAURANT(4),
    FAVOURITE(5),
    SWIMMING_POOL(6),
    FRIEND(7),
    HEART(8),
    GYM(9);

    private int id;
    PlaceType(int id) {this.id = id;}
    public int getId() {return this.id;}
}
