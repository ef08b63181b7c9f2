/*
 * Adds no behaviour of its own. Need comments are passed to the parent as news comment beans,
 * which compiles only because the need comment bean type extends the news comment bean type.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.NeedsCommentListBean;

/**
 * Comments on a need: the rows of NewsCommentListAdapter.
 */
public class MagazineCommentAdapter extends NewsCommentListAdapter {

    public MagazineCommentAdapter(List<NeedsCommentListBean.ResultBean> dataSource, BaseActivity activity) {
        super(dataSource, activity);
    }
}
