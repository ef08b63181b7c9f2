package zaldelor.iningke.com.zaldelor.utils;

/**
 * 屏幕状态监听. GuangGaoQuanDetailsActivity only declares a field of this type and never
 * creates one, so the class has no members yet.
 */
public class ScreenStatusController {
}
