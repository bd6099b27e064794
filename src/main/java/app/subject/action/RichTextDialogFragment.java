package app.subject.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravobex.person.R;

import d.b.i0;
import d.b.j0;
import d.p.b.b_2;

public class RichTextDialogFragment extends b_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l(1, R.style.DialogFullScreen);

    }

    @j0
    @Override
    public View onCreateView(@i0 LayoutInflater inflater, @j0 ViewGroup container, @j0 Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the layout's root layout_ attributes have no
        // parent to apply against.
        View root = inflater.inflate(R.layout.dialog_subject_main_rich_text, null);

        return root;
    }


}
