package app.community.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 审核词弹窗
 */
public class CheckWordDialog extends DialogFragment {

	public View.OnClickListener confirmListener;

	public String words;
	public TextView wordsView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
	}
	@Override
	public View onCreateView( @NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_comm_check_word, null);
		v.findViewById(R.id.btn).setOnClickListener(view -> onConfirmClicked(view));
		// Text is copied from words only when the view is built, so setWords must come first; a
		// later call does not update wordsView.
		wordsView = v.findViewById(R.id.words);
		wordsView.setText(words);
		return v;
	}

	public void setOnConfirmClickedListener(View.OnClickListener onSaveClickedListener) {
		this.confirmListener = onSaveClickedListener;
	}
	public void setWords(String words) {
		this.words = words;
	}

	/**
	 * The confirm listener is optional; a() runs after it either way.
	 */
	private void onConfirmClicked(View view) {
		if (this.confirmListener != null) {
			confirmListener.onClick(view);
		}
		dismiss();
	}
}
