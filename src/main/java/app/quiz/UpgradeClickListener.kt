/*
 * Starts the premium screen on click, using the Intent from PremiumActivity.newIntent built with
 * the stored context.
 */
package app.quiz

import android.content.Context
import android.view.View
import com.garrino.education.community.premium.PremiumActivity

class UpgradeClickListener(val context: Context) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        context.startActivity(PremiumActivity.newIntent(context), null)
    }
}
