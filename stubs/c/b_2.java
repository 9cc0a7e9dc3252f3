/* Stand-in for AndroidX's GetContent result contract: input is a MIME type, output the chosen
   content Uri (null when cancelled). */
package c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class b_2 {
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType((String) input);
    }

    public Object parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
