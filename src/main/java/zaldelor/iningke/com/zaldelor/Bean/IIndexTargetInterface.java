package zaldelor.iningke.com.zaldelor.Bean;

/**
 * Describe: 索引目标对象基类
 */

public interface IIndexTargetInterface {
    /**
     * 获取索引对比字段
     */
    String getTarget();
}
