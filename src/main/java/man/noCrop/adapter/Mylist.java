package man.noCrop.adapter;

/**
 * One entry of the overlay picker: the drawable resource id shown at its position.
 */
public class Mylist {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
