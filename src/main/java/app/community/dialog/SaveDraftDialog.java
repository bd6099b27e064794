package app.community.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 保存草稿弹窗
 */
public class SaveDraftDialog extends DialogFragment {

	public View.OnClickListener cancelListener;
	public View.OnClickListener saveListener;

	/**
	 * The listeners are read when a button is clicked, so they can be set after the dialog is
	 * created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
	}
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_comm_save_draft, null);
		v.findViewById(R.id.saveBtn).setOnClickListener(view -> onSaveClicked(view));
		v.findViewById(R.id.cancelBtn).setOnClickListener(view -> onCancelClicked(view));
		return v;
	}

	public void setOnCancelClickedListener( View.OnClickListener onCancelClickedListener) {
		this.cancelListener = onCancelClickedListener;
	}
	public void setOnSaveClickedListener(View.OnClickListener onSaveClickedListener) {
		this.saveListener = onSaveClickedListener;
	}

	/**
	 * The save listener runs first when set; a() then runs whether or not one was set.
	 */
	private void onSaveClicked(View view) {
		if (this.saveListener != null) {
			saveListener.onClick(view);
		}
		dismiss();
	}
	/**
	 * The cancel listener follows the same order as save: it runs first, then a().
	 */
	private void onCancelClicked(View view) {
		if (this.cancelListener != null) {
			cancelListener.onClick(view);
		}
		dismiss();
	}
}
