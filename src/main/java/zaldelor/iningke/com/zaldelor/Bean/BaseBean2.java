/*
 * Adds nothing to BaseBean; parses answers carrying only success and msg.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

public class BaseBean2 extends BaseBean {
}
