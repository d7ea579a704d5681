/*
 * Package-private holder whose only field is a single ImageView reference.
 */
package torvefen.romanticglovelyapps.ImageAdapter;

import android.widget.ImageView;

class ViewHolder {
    ImageView imageView;
}
