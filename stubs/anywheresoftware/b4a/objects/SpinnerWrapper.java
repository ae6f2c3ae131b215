// Stand-in for the B4A runtime's SpinnerWrapper: only what this project calls.
package anywheresoftware.b4a.objects;

import android.view.*;
import android.widget.*;

public class SpinnerWrapper extends ViewWrapper<Spinner> implements AdapterView.OnItemSelectedListener {
  private ArrayAdapter<String> items;
  private int index;
  private float textSize = 16;

  protected Spinner make(android.content.Context context) {
    Spinner spinner = new Spinner(context);
    items = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
      public View getView(int position, View convertView, ViewGroup parent) {
        TextView t = (TextView) super.getView(position, convertView, parent);
        t.setTextSize(textSize);
        return t;
      }
    };
    spinner.setAdapter(items);
    spinner.setOnItemSelectedListener(this);
    return spinner;
  }

  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // A pick raises <eventname>_itemclick; setSelectedIndex or the move to the last item of a shorter list do not.
    boolean picked = position != getSelectedIndex();
    index = position;
    if (picked) ba.raiseEvent2(getObject(), false, eventName + "_itemclick", false, position, items.getItem(position));
  }

  public void onNothingSelected(AdapterView<?> parent) {
  }

  public void Add(String item) { items.add(item); }
  public void Clear() { items.clear(); }

  // The index stays while the list still has it, else it is the last item's.
  public int getSelectedIndex() { return Math.min(index, items.getCount() - 1); }

  public void setSelectedIndex(int index) {
    this.index = index;
    getObject().setSelection(index);
  }

  public String getSelectedItem() { return items.getItem(getSelectedIndex()); }

  public void setTextSize(float size) {
    textSize = size;
    items.notifyDataSetChanged();
  }
}
