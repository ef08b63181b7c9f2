/*
 * Describes one delivery option: an id, a name, a price held as text, and a select flag, each with
 * a plain getter and setter.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import java.io.Serializable;

public class ExpressListBean implements Serializable {

    private String id;
    private String name;
    /** "-1" or "" = not offered */
    private String price;
    /**
     * Starts false. Setting it on one option does not clear it on any other option.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
