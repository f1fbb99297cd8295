package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.common.base.model.Subjects;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.SubjectPresenterImpl;
import com.lorvario.dcloudnx.peoplecenter.setting.view.adapter.SubjectsAdapter;
import com.lorvario.router.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a subject: a tapped row goes back to the caller as "department" (its name) and
 * "departmentId" (its id).
 */
public class SubjectSelectActivity extends BaseActivity implements PersonalCenterContract3.SubjectView {
    private final List<Subjects> subjects = new ArrayList<>();
    private SubjectsAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        return new SubjectPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_subject_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_please_select_a_subject));
        adapter = new SubjectsAdapter(getContext(), subjects);
        RecyclerViewHelper.create().attachVertical(getContext(), (RecyclerView) findViewById(R.id.rv), adapter)
                .setOnItemClickListener((position, view) -> {
                    Subjects subject = subjects.get(position);
                    setResult(RESULT_OK, new Intent().putExtra("department", subject.getName()).putExtra("departmentId", subject.id));
                    finish();
                });
        ((PersonalCenterContract3.SubjectPresenter) presenter).loadSubjects();
    }

    @Override
    public void showSubjects(List<Subjects> data) {
        subjects.clear();
        subjects.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
