/*
 * Shows a two-level goods category browser: a list of top-level categories beside a grid of the
 * selected category's children. initData shows a dialog and asks CategoryPre for the categories.
 * The reply, under request code 142, fills the list and seeds the grid with the first category's
 * children, and the dialog closes on either success or failure. Tapping a list row replaces the
 * grid with that row's children. Tapping a grid cell opens GoodsListActivity with that child's
 * name and id, and tapping the search text opens SearchActivity.
 */
package zaldelor.iningke.com.zaldelor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.activity.GoodsListActivity;
import zaldelor.iningke.com.zaldelor.activity.search.SearchActivity;
import zaldelor.iningke.com.zaldelor.adapter.TypeGridViewAdapter;
import zaldelor.iningke.com.zaldelor.adapter.TypeListViewAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.CategoryPre;

public class TypeFragment extends WLFragment implements View.OnClickListener{

    private ListView listView;
    private GridView gridView;
    private TypeListViewAdapter listViewAdapter;
    private TypeGridViewAdapter gridViewAdapter;
    /**
     * The adapters are built in initView with these two list objects, so the code below clears and
     * refills them in place rather than assigning new lists.
     */
    private List<GoodsManageCategoryListBean.ResultBean> list_listview = new ArrayList<>();
    private List<GoodsManageCategoryListBean.ResultBean.ListBean> list_gridview = new ArrayList<>();
    private CategoryPre pre;
    private TextView tv_search;
    @Override
    protected void loadData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_type;
    }


    @Override
    public void initView(View view) {
        pre = new CategoryPre(this);
        tv_search= (TextView) view.findViewById(R.id.maintop_searchtext);
        gridView= (GridView) view.findViewById(R.id.gridView);
        listView= (ListView) view.findViewById(R.id.listView);
        listViewAdapter = new TypeListViewAdapter(getActivity(),list_listview);
        gridViewAdapter = new TypeGridViewAdapter(this,list_gridview,listView.getWidth());
        listView.setAdapter(listViewAdapter);
        gridView.setAdapter(gridViewAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check ignores positions outside the loaded categories. A valid tap
                // marks the row selected and then rebuilds the grid's list: clear, add the chosen
                // category's children, notify.
                if(position >= 0 && position < list_listview.size()){

                    listViewAdapter.setSelection(position);
                    list_gridview.clear();
                    list_gridview.addAll(list_listview.get(position).getList());
                    gridViewAdapter.notifyDataSetChanged();
                }
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list_gridview directly, the same list the grid adapter was
                // built with, so the tapped cell and the opened subcategory match.
                GoodsListActivity.goToActivity(getContext(), list_gridview.get(position).getName(),list_gridview.get(position).getId());
            }
        });

    }

    @Override
    public void initData(View view) {
        showDialog(null);
        pre.getCategoryList();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case 142:
                getCategoryListSuccess(obj);
                break;
        }
    }

    /**
     * On success the top-level list is replaced. If at least one category arrived, category 0's
     * children are added to the grid list. For example, 3 categories fill the list with 3 rows and
     * the grid with the first row's children. The dialog is dismissed whether or not the bean
     * reports success.
     */
    private void getCategoryListSuccess(Object obj) {
        GoodsManageCategoryListBean bean = (GoodsManageCategoryListBean) obj;
        if(bean.isSuccess()){
            list_listview.clear();
            list_listview.addAll(bean.getResult());
            listViewAdapter.notifyDataSetChanged();

            if(list_listview.size() > 0){
                list_gridview.addAll(list_listview.get(0).getList());
                gridViewAdapter.notifyDataSetChanged();
            }

        }
        dismissDialog();
    }

    /**
     * Only a failure of request 142 closes the dialog opened in initData; the lists keep their
     * previous contents.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 142:
                dismissDialog();
                break;
        }
    }

    @Override
    public void addListener() {
        super.addListener();
        tv_search.setOnClickListener(this);
    }

    /**
     * tv_search is the only view registered with this listener, so no view id check is needed.
     */
    @Override
    public void onClick(View v) {
        gotoActivity(SearchActivity.class,null);
    }
}
