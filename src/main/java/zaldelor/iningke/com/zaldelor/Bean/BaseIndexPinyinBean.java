/*
 * Abstract base that adds a stored pinyin string to the inherited index tag; subclasses must still
 * implement getTarget.
 */
package zaldelor.iningke.com.zaldelor.Bean;

/**
 * Describe:需要转拼音对象的 基类
 */

public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {
    /** 拼音 */
    private String baseIndexPinyin;


    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }


}
