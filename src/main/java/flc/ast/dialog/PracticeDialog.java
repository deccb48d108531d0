/*
 * Result dialog that shows a score and four star cells in a grid, with close, again and next
 * buttons. setScore must be called before the content is built, because initContentView reads the
 * score once to choose the highlighted star and to build the score text. Again and next dismiss
 * and then call the listener if one is set; close only dismisses.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import flc.ast.adapter.StartAdapter;
import flc.ast.databinding.DialogPracticeBinding;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseEventDialog;

public class PracticeDialog extends BaseEventDialog<DialogPracticeBinding> implements View.OnClickListener {

    public PracticeDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_practice;
    }

    @Override
    public void initContentView(View content) {
        // Four columns and four items put every star cell in one row.
        mContentDataBinding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mStartAdapter = new StartAdapter();
        mContentDataBinding.rvList.setAdapter(mStartAdapter);
        // The list holds positions 0 to 3, one per star cell.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        list.add(3);
        mStartAdapter.setList(list);
        // Score 0 shows no star. The bands map as follows: 1-20 to position 0, 21-60 to 1, 61-80
        // to 2 and 81-100 to 3; for example, score 35 selects position 1.
        if (currentScore == 0) {
            // Position -1 matches none of the four cells.
            mStartAdapter.selectedPosition = -1;
        } else if (currentScore > 0 && currentScore <= 20) {
            mStartAdapter.selectedPosition = 0;
        } else if (currentScore > 20 && currentScore <= 60) {
            mStartAdapter.selectedPosition = 1;
        } else if (currentScore > 60 && currentScore <= 80) {
            mStartAdapter.selectedPosition = 2;
        } else if (currentScore > 80 && currentScore <= 100) {
            mStartAdapter.selectedPosition = 3;
        }
        // The text is the raw score placed between two string resources. A score below 0 or above
        // 100 matches no branch above, so selectedPosition keeps the value the adapter started
        // with.
        mContentDataBinding.tvPracticeScore.setText(getContext().getString(R.string.local_score_text) + currentScore + getContext().getString(R.string.score_text));

        mContentDataBinding.ivClose.setOnClickListener(this);
        mContentDataBinding.ivPracticeAgain.setOnClickListener(this);
        mContentDataBinding.ivPracticeNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                this.dismiss();
                break;
            case R.id.ivPracticeAgain:
                dismiss();
                if (null != listener) {
                    listener.onAgain();
                }
                break;
            case R.id.ivPracticeNext:
                this.dismiss();
                if (null != listener) {
                    listener.onNext();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new adapter is created on each initContentView call.
     */
    private StartAdapter mStartAdapter;

    private int currentScore;

    public void setScore(int score) {
        this.currentScore = score;
    }

    private PracticeListener listener;

    public void setListener(PracticeListener listener) {
        this.listener = listener;
    }

    public interface PracticeListener {
        void onAgain();

        void onNext();
    }
}
