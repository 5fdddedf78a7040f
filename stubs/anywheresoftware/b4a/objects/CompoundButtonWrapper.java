// Replacement for the runtime's CompoundButtonWrapper: check boxes that raise eventName_checkedchange.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends LabelWrapper {
		@Override
		protected CheckBox newView(Context context) {
			return new CheckBox(context);
		}

		@Override
		protected void innerInitialize(BA ba, String eventName) {
			super.innerInitialize(ba, eventName);
			((CheckBox) getObject()).setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, eventName + "_checkedchange", checked));
		}

		public void setChecked(boolean checked) {
			((CheckBox) getObject()).setChecked(checked);
		}

		public boolean getChecked() {
			return ((CheckBox) getObject()).isChecked();
		}
	}
}
