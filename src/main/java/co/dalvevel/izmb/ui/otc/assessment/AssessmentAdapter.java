/*
 * Feeds a RecyclerView with financial assessments held in an in-memory list. It inflates
 * item_financial_assessment rows and gives each row an AssessmentViewHolder that shares the
 * adapter's Context and DeleteListener. Callers change the list through add, remove and clear, and
 * each of these calls notifyDataSetChanged so the whole list redraws. isEmpty reads the same count
 * that RecyclerView uses.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.FinancialAssessment;

import java.util.ArrayList;
import java.util.List;

public class AssessmentAdapter extends RecyclerView.Adapter<AssessmentViewHolder> {

    private Context context;
    private AssessmentViewHolder.DeleteListener listener;
    private List<FinancialAssessment> assessments = new ArrayList<>();

    public AssessmentAdapter(Context context, AssessmentViewHolder.DeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so a reload that skips clearAssessments first shows every
     * earlier row again.
     */
    public void addAssessments(List<FinancialAssessment> assessments) {
        this.assessments.addAll(assessments);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return this.getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, int position) {
        holder.bind(assessments.get(position));
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_financial_assessment, parent, false);
        return new AssessmentViewHolder(context, listener, itemView);
    }

    @Override
    public int getItemCount() {
        return assessments.size();
    }

    /**
     * List.remove matches by equals and drops only the first match; if nothing matches, the list
     * is unchanged but the view still refreshes.
     */
    public void removeAssessment(FinancialAssessment assessment) {
        this.assessments.remove(assessment);
        this.notifyDataSetChanged();
    }

    public void clearAssessments() {
        this.assessments.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position, and
     * onCreateViewHolder receives the position as viewType without using it.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
