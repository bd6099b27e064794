/*
 * Shows a dialog in the full-screen dialog style that inflates dialog_subject_main_rich_text and
 * adds no behaviour of its own.
 */
package app.subject.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class RichTextDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.DialogFullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout parameters declared in the layout
        // file are not applied.
        View root = inflater.inflate(R.layout.dialog_subject_main_rich_text, null);

        return root;
    }


}
