/*
 * Validates Task forms for the add and update controllers, rejecting a title or content that is
 * empty or whitespace-only with the error code "required" and a Korean default message.
 */
package kr.co.elnotia.validator;

import kr.co.elnotia.domain.Task;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class TaskValidator implements Validator {

	@Override
	public boolean supports(Class clazz) {
		// Accepts Task and any subclass of it.
		return Task.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "title",
				"required", "제목을 입력해 주세요.");
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "content",
				"required", "내용을 입력해 주세요.");
	}

}
