/*
 * Rejects edits that make the tag text fail EditTagDialog.isValidLength. beforeTextChanged keeps a
 * copy of the text as it was. afterTextChanged restores that copy when the new text fails, or
 * clears the box if the copy fails too.
 */
package com.norrotix.android.show.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class LengthTextWatcher implements TextWatcher
{
	final EditTagDialog dialog;
	
	private String   previousText;
	
	LengthTextWatcher(EditTagDialog dialog) {
		this.dialog = dialog;
		previousText = "";
	}
	
    @Override  
    public void onTextChanged(CharSequence s, int start, int before, int count) {}  
  
    @Override  
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    	if (s == null) {
    		previousText = "";
        } else {
        	previousText = s.toString();
        }
    }  
  
    @Override  
    public void afterTextChanged(Editable s) { 
    	if (s != null) {
            if (!EditTagDialog.isValidLength(s.toString())) {
            	if (EditTagDialog.isValidLength(previousText)) {
            		// setText calls this watcher again, but the restored text is valid, so the
            		// check stops there.
            		dialog.input.setText(previousText == null ? "" : previousText);
            	} else {
            		dialog.input.setText("");
            	}
            }
        }
    }  
}
