/*
 * Holds one mutable string tag, null until set, which BaseIndexPinyinBean inherits for indexing.
 */
package zaldelor.iningke.com.zaldelor.Bean;

public class BaseIndexTagBean {

    /** 首字母 */
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
