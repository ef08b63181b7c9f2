/*
 * Pairs a tag string with a selected flag. It is a view-side holder that does not extend BaseBean.
 */
package zaldelor.iningke.com.zaldelor.Bean;

public class ShopTypeTagList {

    private String tag;
    /**
     * Defaults to false, so a new tag starts unselected.
     */
    private boolean select;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
