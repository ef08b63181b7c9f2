/*
 * Adds no fields to BaseBean, so it holds only what BaseBean itself declares.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

public class GetIdentifyingCodeBean extends BaseBean {
}
