/*
 * Handles the refer-details reply for ReferActivity. The progress dialog is closed on both success
 * and failure, and a successful reply puts the refer code and description into the screen's two
 * text views.
 */
package app.handlers;

import android.widget.TextView;

import com.jalmeza.status991.activities.ReferActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.SpinResponse;

public final class ReferCallback
  implements Callback<SpinResponse>
{
	public final ReferActivity activity;

	@Override
	public void onFailure(final Call<SpinResponse> call, final Throwable t)
	{
		this.activity.progressDialog.dismiss();
	}

	@Override
	public void onResponse(final Call<SpinResponse> call, final Response<SpinResponse> response)
	{
		this.activity.progressDialog.dismiss();
		try
		{
			// An unsuccessful reply leaves the text views unchanged, and any exception, such as
			// one from a null body, is swallowed.
			if (response.isSuccessful())
			{
				((TextView)this.activity.binding.content).setText(response.body().getReferCode());
				((TextView)this.activity.binding.header).setText(response.body().getDescription());
			}
		}
		catch (final Exception ignored)
		{
		}
	}

	public ReferCallback(final ReferActivity activity) {
		this.activity = activity;
	}
}
